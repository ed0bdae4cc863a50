/*
 * Wraps a 4x4 float matrix stored as 16 floats for android.opengl.Matrix calls.
 */
package app.camera;

import android.opengl.Matrix;

public final class Mat4 {
      public final float[] values;

      public Mat4() {
         this.values = new float[16];
      }

      public final void setIdentity() {
         Matrix.setIdentityM(this.values, 0);
      }
}
