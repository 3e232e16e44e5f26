package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the BubbleLayout library (not served): a plain FrameLayout without the bubble
 * outline.
 */
public class BubbleLayout extends FrameLayout {
  public BubbleLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
