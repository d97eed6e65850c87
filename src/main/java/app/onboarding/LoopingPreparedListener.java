/*
 * Makes a media player loop its playback once it has been prepared.
 */
package app.onboarding;

import android.media.MediaPlayer;

public final class LoopingPreparedListener  implements MediaPlayer.OnPreparedListener{

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = OnboardingSecondFragment.START_INDEX;
        mediaPlayer.setLooping(true);

    }
}
