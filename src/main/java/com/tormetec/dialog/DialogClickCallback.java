package com.tormetec.dialog;

public interface DialogClickCallback<T extends BaseDialog> {
    void onClick(T dialog);
}
