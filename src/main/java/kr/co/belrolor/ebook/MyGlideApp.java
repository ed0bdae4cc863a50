package kr.co.belrolor.ebook;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares nothing of its own; all behaviour is inherited from AppGlideModule.
 */
public class MyGlideApp extends AppGlideModule {
}
