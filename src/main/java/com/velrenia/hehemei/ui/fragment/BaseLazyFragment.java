/*
 * Declares an empty class in the fragment package with no fields or methods.
 */
package com.velrenia.hehemei.ui.fragment;

public class BaseLazyFragment {
}
