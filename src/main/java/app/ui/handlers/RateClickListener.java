/*
 * After a 100 ms BounceIn animation on the clicked view, records through the supplied editor that
 * the user has rated. It then opens the app's store page and cancels the disconnect screen's
 * dialog. The thanks toast depends on AdManager.lastRating, which RatingChangeListener updates as
 * the bar moves. The store is tried first through a market URI and, if no app handles it, through
 * the http store page.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import animation.AnimatorCallbackListener;
import animation.Animations;
import animation.Technique;
import ads.AdManager;

import com.norvitix.vpnproxy.turbovpn.activity.V_Disconnect_Activity;

// Handles "Rate" button click
public class RateClickListener implements android.view.View.OnClickListener {
    public final V_Disconnect_Activity activity;
    public final SharedPreferences.Editor editor;

    public RateClickListener(V_Disconnect_Activity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        Animations.Builder animationBuilder = Animations.animate(Technique.BounceIn);
        animationBuilder.delay = 0L;
        animationBuilder.duration = 100L;

        Animations.Callback animationCallback = new Animations.Callback() {
            @Override
            public void call(Animator animator) {
                // commit writes synchronously, so the flag is saved before the store opens;
                // because the editor comes from the caller, any other pending edits on it are
                // committed too.
                editor.putBoolean("rate", true);
                editor.commit();

                // lastRating holds the last whole-star rating set by RatingChangeListener. Above
                // 3 and 3-or-below are exclusive, so exactly one branch runs. They differ only in
                // the thanks text, and both open the store and cancel the dialog.
                if (AdManager.lastRating > 3) {
                    // The int cast in RatingChangeListener decides the branch: a bar at 4 or 4.5
                    // stars lands here, while 3.5 becomes 3 and takes the second branch.
                    Toast.makeText(activity, "Thanks For Good Rating", Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store screen out of the history stack once the user
                    // leaves it, and CLEAR_WHEN_TASK_RESET marks it for removal when the task is
                    // reset.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
                    }
                    // Cancel runs after the store intent is started, so the dialog is closed
                    // behind the store screen.
                    activity.dialog.cancel();
                }

                if (AdManager.lastRating <= 3) {
                    Toast.makeText(activity, "Thanks For Rating", Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
                    }
                    activity.dialog.cancel();
                }
            }
        };

        animationBuilder.listeners.add(new AnimatorCallbackListener(animationBuilder, animationCallback));
        animationBuilder.playOn(v);
    }
}
