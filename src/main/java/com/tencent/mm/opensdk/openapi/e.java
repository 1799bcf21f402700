/*
 * Callback with two methods, each receiving a different modelbase message type.
 */
package com.tencent.mm.opensdk.openapi;

public interface e {
    void a(com.tencent.mm.opensdk.modelbase.a message);

    void b(com.tencent.mm.opensdk.modelbase.b message);
}
