/*
 * Copies each new rating-bar value into AdManager.lastRating, where RateClickListener reads it;
 * the activity passed in is not kept.
 */
package app.ui.handlers;

import android.widget.RatingBar;

import ads.AdManager;

import com.norvitix.vpnproxy.turbovpn.activity.V_Disconnect_Activity;

// Handles changes in the rating bar
public class RatingChangeListener implements android.widget.RatingBar.OnRatingBarChangeListener {
    public RatingChangeListener(V_Disconnect_Activity activity)
    {

    }
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        // The cast drops the fraction, so 4.5 stars is stored as 4.
        AdManager.lastRating = (int) ratingBar.getRating();
    }
}
