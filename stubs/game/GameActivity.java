// Stand-in for the game that carries this channel layer: it sets the channel up, logs in and
// forwards its activity callbacks to Init, as a game does.
package game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.soldetix.init.mengwan.Init;

public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Init.activityCreate(this);
        Init.setAppLogoutListener(this, () -> System.out.println("game: logged out"));
        Init.gameLogin(this, info -> System.out.println("game: login status " + info.getStatus() + ", data " + info.getData()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Init.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Init.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Init.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Init.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Init.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Init.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Init.onNewIntent(this, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Init.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Init.onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Init.onSaveInstanceState(this, outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Init.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return Init.onKeyDown(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
