package org.welletra.weightanalyzer.event;

/**
 * The code and message an AnalyzerException carries.
 */
public class AnalyzerError {
    private final int code;
    private final String message;

    public AnalyzerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
