package app.camera;

/**
 * A 3D vector of the camera; the static helpers write their result into out.
 */
public final class Vec3 {
      public float x;
      public float y;
      public float z;

      /** out = a - b. */
      public static void subtract(Vec3 out, Vec3 a, Vec3 b) {
         out.x = a.x - b.x;
         out.y = a.y - b.y;
         out.z = a.z - b.z;
      }

      /** out = a x b. out may be neither a nor b. */
      public static void cross(Vec3 out, Vec3 a, Vec3 b) {
         out.x = a.y * b.z - a.z * b.y;
         out.y = a.z * b.x - a.x * b.z;
         out.z = a.x * b.y - a.y * b.x;
      }

      /** Scales to length 1; a zero vector stays as it is. */
      public final void normalize() {
         float length = (float) Math.sqrt(x * x + y * y + z * z);
         if (length != 0.0F) {
            x /= length;
            y /= length;
            z /= length;
         }
      }
}
