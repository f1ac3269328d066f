/*
 * Maps an integer code to a PorterDuff blend mode, or falls back to a default that the caller
 * supplies.
 */
package com.example.petsupplies.petsupplies.view.materialratingbar.internal;

import android.graphics.PorterDuff;

public class DrawableCompat
{
  public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode)
  {
    switch (value)
    {
    case 9:
      return PorterDuff.Mode.SRC_ATOP;
    case 5:
      return PorterDuff.Mode.SRC_IN;
    case 3:
      return PorterDuff.Mode.SRC_OVER;
    case 14:
      return PorterDuff.Mode.MULTIPLY;
    case 15:
      return PorterDuff.Mode.SCREEN;
    case 16:
      return PorterDuff.Mode.ADD;
    // Any code without a case, such as 0, returns defaultMode unchanged, so a caller that passes
    // null gets null back.
    default:
      return defaultMode;
    }
  }
}
