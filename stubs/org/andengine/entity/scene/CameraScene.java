/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	protected Camera mCamera;

	public void setCamera(final Camera pCamera) {
		// Only kept; touches are not converted.
		this.mCamera = pCamera;
	}
}
