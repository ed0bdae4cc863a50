package kr.co.belrolor.ebook;

import S3.a_2;

/**
 * Declares nothing of its own; all behaviour is inherited from a_2.
 */
public class MyGlideApp extends a_2 {
}
