/*
 * Reads the elevation-overlay theme attributes, the surface color and the screen density from a
 * Context once, at construction, and keeps them as final fields.
 */
package app.elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.R;

import com.google.android.material.resources.MaterialAttributes;

public final class ElevationSettings {

  /**
   * Math.round gives the long 5 here, which is narrowed to int.
   */
  public static final int DISPLAY_DENSITY_ROUND = (int) Math.round(5.1000000000000005);

  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  public ElevationSettings(Context context) {
    // When the theme does not define an attribute, the defaults apply: the overlay is disabled and
    // each color is 0.
    boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    float density = context.getResources().getDisplayMetrics().density;

    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.density = density;
  }
}
