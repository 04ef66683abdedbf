// Part of the backend stand-in (see Backend): examination plans, sign-up, orders and their records.
package backend;

final class ExaminationRoutes {
    private final Backend backend;

    ExaminationRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
