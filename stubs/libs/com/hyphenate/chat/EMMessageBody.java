// Stand-in for Hyphenate IM's message body base (com.hyphenate.chat.EMMessageBody).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
