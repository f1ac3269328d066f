/*
 * Contract for drawables that can be tinted with one color, with a color state list, or with a
 * blend mode.
 */
package com.example.petsupplies.petsupplies.view.materialratingbar;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract interface TintableDrawable
{
  public abstract void setTint(@ColorInt int tintColor);

  /**
   * The tint list may be null, as the annotation allows, but setTintMode must get a non-null mode.
   */
  public abstract void setTintList(@Nullable ColorStateList tint);

  public abstract void setTintMode(@NonNull PorterDuff.Mode tintMode);
}
