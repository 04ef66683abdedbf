// Part of the backend stand-in (see Backend): orders for examinations and training, and their
// payment state (the payment services themselves are the stand-ins under stubs/com/alipay and
// the WeChat SDK's; they answer unpaid).
package backend;

final class PayRoutes {
    private final Backend backend;

    PayRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
