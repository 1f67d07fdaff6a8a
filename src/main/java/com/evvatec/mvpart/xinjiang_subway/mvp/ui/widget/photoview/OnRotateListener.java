/*
 * Callback for a rotation gesture, giving the angle in degrees and the focal point.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.photoview;

interface OnRotateListener {
    void onRotate(float degrees, float focusX, float focusY);
}
