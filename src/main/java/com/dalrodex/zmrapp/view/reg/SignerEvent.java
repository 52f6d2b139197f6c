package com.dalrodex.zmrapp.view.reg;

/**
 * A saved signature: the signing type and the path of the image file.
 */
public class SignerEvent {

    private String type;
    private String path;

    public SignerEvent(String type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
