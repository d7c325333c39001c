/*
 * Decodes the current achievement's banner bitmap off the game thread and hands it to
 * AchievementBanner through its volatile field.
 */
package com.game.effect;

import com.game.media.BitmapUtils;
import com.cyletia.timer.GameView;

final class BannerImageLoader extends Thread {
    @Override
    public final void run() {
        AchievementBanner.bannerImage = BitmapUtils.decodeRawResource(
            GameView.hostActivity, 
            (2130837755 + AchievementBanner.achievementIndex) - 1
        );
    }
}
