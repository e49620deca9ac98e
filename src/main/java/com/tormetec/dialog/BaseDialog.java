/*
 * Empty abstract base type that bounds DialogClickCallback's type parameter.
 */
package com.tormetec.dialog;

public abstract class BaseDialog {
}
