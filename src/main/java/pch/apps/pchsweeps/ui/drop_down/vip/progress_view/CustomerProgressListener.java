package pch.apps.pchsweeps.ui.drop_down.vip.progress_view;

/**
 * Supplies ring geometry in pixels to the progress drawing.
 */
public interface CustomerProgressListener {
  //between rings
  int getRingMarginPx();

  //ring width
  float getRingStrokeWidth();
}
