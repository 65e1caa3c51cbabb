/*
 * Declares an empty class with no fields or methods.
 */
package com.dalnoren.loader;

public class UploadPos {

}
