/*
 * Turns a list of notification types into flipper items. It adds one FlipperMessageItem per entry,
 * in the same order, so the result always has the same size as the input. Each known type picks a
 * string resource and a drawable. The entries-added text is formatted with availableChances, and
 * the max-entries text with maxOpportunitiesLimit.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaNotificationType;

public class FlipperItemFactory {
    /**
     * The list is returned as a raw ArrayList, but every element in it is a FlipperItem.
     */
    public static ArrayList createItems(Context context, List<CalvaRaNotificationType> notifications, int availableChances, String maxOpportunitiesLimit) {
        ArrayList<FlipperItem> items = new ArrayList<>();
        // Title and icon keep their previous values for types without an own message
        String title = "";
        // Zero means no drawable, so if the first type hits default, its item gets the initial
        // title and a null icon.
        int iconId = 0;
        for (CalvaRaNotificationType itemType : notifications) {
            switch (itemType) {
                case ENTRIES_ADDED:
                    title = context.getResources().getString(R.string.grand_prize_entries_added, availableChances);
                    iconId = R.drawable.ic_flipper_entries_added;
                    break;
                case POST_WINNER_ANNOUNCEMENT:
                    title = context.getResources().getString(R.string.grand_prize_winner_announcement);
                    iconId = R.drawable.ic_flipper_winner_announcement;
                    break;
                case MAX_ENTRIES_REACHED:
                    title = context.getResources().getString(R.string.grand_prize_max_entries, maxOpportunitiesLimit);
                    iconId = R.drawable.ic_flipper_max_entries;
                    break;
                case BONUS_OPPORTUNITIES:
                    title = context.getResources().getString(R.string.grand_prize_bonus_opportunities);
                    iconId = R.drawable.ic_flipper_bonus;
                    break;
                default:
                    break;
            }

            Drawable icon = (iconId == 0) ? null : ContextCompat.getDrawable(context, iconId);
            items.add(new FlipperMessageItem(title, icon));
        }

        return items;
    }
}
