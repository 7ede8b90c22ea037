/* A plain stand-in for the outside Torch ad SDK, which no registry serves: ads are not rebuilt. */
package com.ak.torch.shell.base;

public class TorchAdSpace {
    public final String posId;

    public TorchAdSpace(String posId) {
        this.posId = posId;
    }
}
