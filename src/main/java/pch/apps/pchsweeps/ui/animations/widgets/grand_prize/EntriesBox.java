package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import pch.apps.libraries.ui.common.TypefacedTextView;
import pch.apps.pchsweeps.databinding.ViewCalvaRaEntriesBinding;
import pch.apps.pchsweeps.mvp.presenter.grand_prize.model.ContainerData;

public class EntriesBox extends ShadowBox {
  public ViewCalvaRaEntriesBinding binding;

  public EntriesBox(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override
  public final void inflateContent(ConstraintLayout layout, Context context) {
    if (layout == null) {
      throw new NullPointerException("parent");
    }
    View.inflate(context, 2131624410, layout);
    this.binding = ViewCalvaRaEntriesBinding.bind(layout);
  }

  @Override
  public int getCornerColor() {
    return 2131100143;
  }

  /**
   * Text and label colors swap depending on whether the contestant is selected.
   */
  public void setEntriesData(ContainerData.Entry entry) {
    TypefacedTextView typefacedTextView = this.binding.entriesText;
    int color;
    if (entry.contestantSelected) {
      color = 2131100144;
    } else {
      color = 2131100138;
    }

    typefacedTextView.setTextColor(ContextCompat.getColor(getContext(), color));

    binding.entriesText.setText(entry.contestantSelected ? 2131952183 : 2131952181);

    TextView textView = this.binding.entriesLabel;
    if (entry.contestantSelected) {
      color = 2131100138;
    } else {
      color = 2131100144;
    }
    textView.setTextColor(ContextCompat.getColor(getContext(), color));
    this.binding.entriesLabel.setText(String.valueOf(entry.numPackagesLeft));

    // INVISIBLE keeps the icon's space so the layout does not shift.
    int visibility = View.VISIBLE;
    if (!entry.showEntriesIcon)
      visibility = View.INVISIBLE;

    binding.entriesIcon.setVisibility(visibility);
  }
}
