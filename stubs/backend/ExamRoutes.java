// Part of the backend stand-in (see Backend): practice papers, online exams, questions and scoring.
package backend;

final class ExamRoutes {
    private final Backend backend;

    ExamRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
