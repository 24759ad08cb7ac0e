// Replacement for Fresco's DraweeController (the real library needs native image-pipeline code):
// the type of what SimpleDraweeView.setController takes.
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
