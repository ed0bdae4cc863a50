/*
 * Holds a camera's vectors and its view and projection matrices for OpenGL ES drawing. onResize
 * rebuilds the perspective frustum from the surface size, then calls updateViewMatrix, which
 * derives an up direction from eye, center and offset and writes a look-at view matrix. Every
 * vector and matrix field must be assigned before either method runs. eyeVec, centerVec, upVec and
 * both axis fields are scratch values overwritten on each update.
 */
package app.camera;

import android.opengl.Matrix;

public final class Camera {
   public Vec3 eye;
   public Vec3 eyeVec;
   public Vec3 center;
   public Vec3 centerVec;
   public Vec3 up;
   public Vec3 upVec;
   public Vec3 offset;
   public Vec3 side;
   public Vec3 forward;
   public Vec3 xAxis;
   public Vec3 zAxis;
   public Mat4 viewMatrix;
   public Mat4 projectionMatrix;

   public final void onResize(int width, int height) {
      // Aspect is height over width, so a 1080x1920 surface gives x within ±1 and y within about
      // ±1.78 at the near plane 2.
      float aspect = (float)height / (float)width;
      Matrix.frustumM(this.projectionMatrix.values, 0, -1.0F, 1.0F, -aspect, aspect, 2.0F, 1000.0F);
      this.updateViewMatrix();
   }

   public final void updateViewMatrix() {
      Vec3 forward = this.forward;
      Vec3 center = this.center;
      Vec3 eye = this.eye;
      Vec3.subtract(forward, center, eye);
      Vec3 side = this.side;
      Vec3.subtract(side, this.offset, eye);
      Vec3 up = this.up;
      // Up is perpendicular to both the eye-to-offset and eye-to-center directions, so an offset
      // lying on the eye-center line yields a degenerate up.
      Vec3.cross(up, side, forward);
      up.normalize();
      float[] values = this.viewMatrix.values;
      float eyeX = eye.x;
      float eyeY = eye.y;
      float eyeZ = eye.z;
      float centerX = center.x;
      float centerY = center.y;
      float centerZ = center.z;
      float upX = up.x;
      float upY = up.y;
      float upZ = up.z;
      Vec3 eyeVec = this.eyeVec;
      eyeVec.x = eyeX;
      eyeVec.y = eyeY;
      eyeVec.z = eyeZ;
      Vec3 centerVec = this.centerVec;
      centerVec.x = centerX;
      centerVec.y = centerY;
      centerVec.z = centerZ;
      Vec3 upVec = this.upVec;
      upVec.x = upX;
      upVec.y = upY;
      upVec.z = upZ;
      Vec3 zAxis = this.zAxis;
      Vec3.subtract(zAxis, centerVec, eyeVec);
      zAxis.normalize();
      Vec3 xAxis = this.xAxis;
      Vec3.cross(xAxis, zAxis, upVec);
      xAxis.normalize();
      // Recomputing up from xAxis and zAxis keeps the three basis vectors mutually perpendicular
      // even when the first up was not.
      Vec3.cross(upVec, xAxis, zAxis);
      values[0] = xAxis.x;
      values[1] = upVec.x;
      values[2] = -zAxis.x;
      values[3] = 0.0F;
      values[4] = xAxis.y;
      values[5] = upVec.y;
      values[6] = -zAxis.y;
      values[7] = 0.0F;
      values[8] = xAxis.z;
      values[9] = upVec.z;
      values[10] = -zAxis.z;
      values[11] = 0.0F;
      values[12] = 0.0F;
      values[13] = 0.0F;
      values[14] = 0.0F;
      values[15] = 1.0F;
      // The rotation is written column-major; translating by the negated eye then moves the eye to
      // the origin.
      Matrix.translateM(values, 0, -eyeX, -eyeY, -eyeZ);
   }
}
