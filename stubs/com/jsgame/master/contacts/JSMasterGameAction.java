// Stand-in for the channel SDK's role report actions.
package com.jsgame.master.contacts;

public enum JSMasterGameAction {
    LOGIN, ENTER_SERVER, CREATE_ROLE, LEVEL_UP, ROLE_LOGOUT
}
