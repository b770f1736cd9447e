/*
 * A shadowed box that shows an entries message, a label with the number of packages left, and an
 * icon, inflated into the parent supplied by the base class. setEntriesData recolors and rewords
 * the box from an entry: a contestant-selected entry swaps the accent and primary colors between
 * the text and the label and uses the selected wording. inflateContent must run before
 * setEntriesData, because setEntriesData reads the binding.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import pch.apps.libraries.ui.common.TypefacedTextView;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaEntriesBinding;
import pch.apps.pchsweeps.mvp.presenter.grand_prize.model.ContainerData;

public class EntriesBox extends ShadowBox {
  public ViewCalvaRaEntriesBinding binding;

  public EntriesBox(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override
  public final void inflateContent(ConstraintLayout layout, Context context) {
    // A null parent fails fast with a named message instead of failing inside inflation.
    if (layout == null) {
      throw new NullPointerException("parent");
    }
    View.inflate(context, R.layout.view_grand_prize_entries, layout);
    this.binding = ViewCalvaRaEntriesBinding.bind(layout);
  }

  @Override
  public int getCornerColor() {
    return R.color.grand_prize_entries_corner;
  }

  public void setEntriesData(ContainerData.Entry entry) {
    TypefacedTextView typefacedTextView = this.binding.entriesText;
    int color;
    // When selected, the text uses accent and the label uses primary; otherwise the colors are
    // reversed.
    if (entry.contestantSelected) {
      color = R.color.grand_prize_entries_accent;
    } else {
      color = R.color.grand_prize_entries_primary;
    }

    typefacedTextView.setTextColor(ContextCompat.getColor(getContext(), color));

    binding.entriesText.setText(entry.contestantSelected ? R.string.grand_prize_entries_text_selected : R.string.grand_prize_entries_text);

    TextView textView = this.binding.entriesLabel;
    if (entry.contestantSelected) {
      color = R.color.grand_prize_entries_primary;
    } else {
      color = R.color.grand_prize_entries_accent;
    }
    textView.setTextColor(ContextCompat.getColor(getContext(), color));
    // numPackagesLeft is shown as plain digits, with no grouping or other formatting.
    this.binding.entriesLabel.setText(String.valueOf(entry.numPackagesLeft));

    int visibility = View.VISIBLE;
    // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
    if (!entry.showEntriesIcon)
      visibility = View.INVISIBLE;

    binding.entriesIcon.setVisibility(visibility);
  }
}
