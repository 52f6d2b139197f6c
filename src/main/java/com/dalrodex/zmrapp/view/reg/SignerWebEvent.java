package com.dalrodex.zmrapp.view.reg;

/**
 * A signed agreement page saved as an image: the signing type and the path of the file.
 */
public class SignerWebEvent {

    private String type;
    private String path;

    public SignerWebEvent(String type, String path) {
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
