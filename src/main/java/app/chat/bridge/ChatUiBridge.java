/*
 * Offers a single static entry point, openSession, which takes a j value and a b value.
 */
package app.chat.bridge;

import com.qiyukf.unicorn.g.j;
import com.qiyukf.unicorn.ui.a.b;

public final class ChatUiBridge {
  public static void openSession(j uri, b actions) {}
}
