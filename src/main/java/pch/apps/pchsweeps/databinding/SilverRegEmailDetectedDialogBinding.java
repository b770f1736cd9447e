package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.authentication.HeaderView;
import pch.apps.pchsweeps.ui.authentication.SilverRegEmailDetectedView;

/**
 * Holds the header and the email-detected view of this dialog.
 */
public final class SilverRegEmailDetectedDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SilverRegEmailDetectedView emailDetectedView;

  @NonNull
  public final HeaderView header;

  /**
   * header comes first in the parameters though it is declared last among the fields.
   */
  public SilverRegEmailDetectedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView header, @NonNull SilverRegEmailDetectedView emailDetectedView) {
    this.rootView = rootView;
    this.header = header;
    this.emailDetectedView = emailDetectedView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
