/*
 * Shows an optional splash screen, then hands over to GameActivity. Settings come from the
 * injected Config's Splash section. When the splash is disabled, the game starts at once;
 * otherwise the layout is shown with the configured orientation and background, and a Timer starts
 * the game after the delay. Either path ends in startGameActivity(), which finishes this activity.
 */
package org.tordavio.rvmengine.activity.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import dagger.android.AndroidInjection;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.activity.AppActivity;
import org.tordavio.rvmengine.activity.game.GameActivity;
import org.tordavio.rvmengine.domain.entity.Config;

public class SplashActivity extends AppActivity {

  @Inject Config config;

  private Timer timer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AndroidInjection.inject(this);

    // config.getSplash() is read without a null check, so the injected Config must carry a Splash.
    if (config.getSplash().isEnabled()) {
      setContentView(R.layout.activity_splash);
      setOrientation(config.getSplash().getOrientation());
      setBackgroundColor(config.getSplash().getBackground());
      startGameActivityWithDelay(config.getSplash().getDelay());
    } else {
      startGameActivity();
    }
  }

  /**
   * Timer.schedule takes milliseconds, so the default 3000 waits three seconds; a null delay fails
   * on unboxing, and Timer rejects a negative one.
   */
  private void startGameActivityWithDelay(Integer delay) {
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        startGameActivity();
      }
    }, delay);
  }

  /**
   * Ends the timer's thread, and the pending start when the splash is left before its delay.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // timer stays null when the splash is disabled, since only the delayed path creates it.
    if (timer != null) {
      timer.cancel();
    }
  }

  private void startGameActivity() {
    startActivity(new Intent(this, GameActivity.class));
    // Finishing removes the splash from the back stack, so pressing back in the game does not
    // return here.
    finish();
  }

  private void setBackgroundColor(String hexColorCode) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a hex
    // code without the leading '#'.
    findViewById(R.id.splash).setBackgroundColor(Color.parseColor(hexColorCode));
  }

}
