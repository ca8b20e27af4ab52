/*
 * Hosts the emulator's OpenGL ES 2 drawing surface and hands its drawing to native code from the
 * rvmengine library. start installs three things: a context factory, a config chooser and a
 * renderer. The renderer's surface-created and draw-frame callbacks call the static native init
 * and render on the GL thread. No renderer exists until start runs. setOverscan passes its value
 * straight to native code.
 */
package org.tordavio.rvmengine.activity.game.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public class EmulatorView extends GLSurfaceView {

    private static class Renderer implements GLSurfaceView.Renderer {

        /**
         * GLSurfaceView calls this again whenever it creates a new surface and EGL context, so the
         * native init may run more than once.
         */
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            init();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {

        }

        @Override
        public void onDrawFrame(GL10 gl) {
            render();
        }
    }

    private static class ContextFactory implements GLSurfaceView.EGLContextFactory {
        private static int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            // The attribute list is made of key/value pairs ended by EGL_NONE. Here it asks for
            // client version 2, which matches the ES2 renderable type the config chooser filters
            // on.
            int[] contextAttribs = new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
            return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttribs);
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }

    private static class ConfigChooser implements GLSurfaceView.EGLConfigChooser {

        private static int EGL_OPENGL_ES2_BIT = 4;
        /**
         * Only minimums of 4 bits per colour channel and ES2 renderability go to EGL. The exact
         * sizes held in the fields below are checked afterwards in Java.
         */
        private static int[] configAttribs = new int[]{
                EGL10.EGL_RED_SIZE, 4,
                EGL10.EGL_GREEN_SIZE, 4,
                EGL10.EGL_BLUE_SIZE, 4,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };

        protected int mRedSize;
        protected int mGreenSize;
        protected int mBlueSize;
        protected int mAlphaSize;
        protected int mDepthSize;
        protected int mStencilSize;

        public ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
            mRedSize = red;
            mGreenSize = green;
            mBlueSize = blue;
            mAlphaSize = alpha;
            mDepthSize = depth;
            mStencilSize = stencil;
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            int[] num_config = new int[1];
            // The first call passes a null array only to learn how many configs match; the second
            // fills an array of that size. With zero matches the array is empty and null is
            // returned.
            egl.eglChooseConfig(display, configAttribs, null, 0, num_config);
            final int configs_count = num_config[0];
            final EGLConfig configs[] = new EGLConfig[configs_count];
            egl.eglChooseConfig(display, configAttribs, configs, configs_count, num_config);
            return chooseConfig(egl, display, configs);
        }

        /**
         * Returns the first config, in EGL's order, whose depth and stencil are at least the
         * requested sizes and whose colour and alpha sizes match exactly. For start's 5/6/5/0
         * request, a config with 8-bit red is skipped.
         */
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig configs[]) {
            for (EGLConfig config : configs) {
                int d, s, r, g, b, a;
                // We need at least mDepthSize and mStencilSize bits
                d = findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                s = findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
                if ((d >= mDepthSize) && (s >= mStencilSize)) {
                    // We need exactly mRedSize, mGreenSize, mBlueSize, and mAlphaSize bits
                    r = findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                    g = findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                    b = findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                    a = findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                    if ((r == mRedSize) && (g == mGreenSize) && (b == mBlueSize) && (a == mAlphaSize)) {
                        return config;
                    }
                }
            }
            return null;
        }

        private int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int def) {
            // Every query reuses the one-element mValue buffer, and def is returned when EGL
            // reports failure.
            return egl.eglGetConfigAttrib(display, config, attribute, mValue) ? mValue[0] : def;
        }

        private int[] mValue = new int[1];
    }

    static {
        // Loads the library when the class initialises, before any native method can be called.
        System.loadLibrary("rvmengine");
    }

    private static native void init();

    private static native void render();

    public native void setOverscan(float overscan);

    public EmulatorView(Context context) {
        super(context);
    }

    public EmulatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Asks for RGB 565 with no alpha, depth or stencil. GLSurfaceView accepts a renderer only
        // once, so start must run only once per view.
        init(false, 0, 0);
    }

    private void init(boolean translucent, int depth, int stencil) {
        setEGLContextFactory(new ContextFactory());
        ConfigChooser configChooser;
        if (translucent) {
            configChooser = new ConfigChooser(8, 8, 8, 8, depth, stencil);
        } else {
            configChooser = new ConfigChooser(5, 6, 5, 0, depth, stencil);
        }

        setEGLConfigChooser(configChooser);


        // The context factory and config chooser must be installed before setRenderer, which
        // starts the GL thread; GLSurfaceView rejects them after that.
        setRenderer(new Renderer());
    }
}
