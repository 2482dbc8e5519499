/*
 * Declares an empty final class with no declared fields or methods.
 */
package cn.elnenia.bluetoothtool.view;

public final class UnusedDivider {
}
