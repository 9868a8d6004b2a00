// Stand-in for the filter Hyphenate IM's EMChatManager.asyncFilterConversationsFromDB takes (the app
// passes a lambda).
package com.hyphenate.chat;

public interface EMConversationFilter {
    boolean filter(EMConversation conversation);
}
