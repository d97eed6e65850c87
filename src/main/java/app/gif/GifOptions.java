/*
 * Declares two decode option keys with defaults, decodeFormat as PREFER_ARGB_8888 and
 * disableAnimation as false, each identified by its key string.
 */
package app.gif;

import j3.l_2;

public abstract class GifOptions {

  public static final l_2 decodeFormat;
  public static final l_2 disableAnimation;

  static {
    decodeFormat = l_2.a(
          j3.b_2.PREFER_ARGB_8888, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    disableAnimation = l_2.a(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
  }
}
