/*
 * Checked exception that carries an AnalyzerError; every constructor funnels into the
 * error-and-cause one, which uses the error's message as the exception message and keeps the error
 * for getError.
 */
package org.welletra.weightanalyzer.event;

public class AnalyzerException extends Exception {

    AnalyzerError error;

    public AnalyzerError getError() {
        return error;
    }

    public AnalyzerException(int code, String message) {
        this(new AnalyzerError(code, message));
    }

    public AnalyzerException(AnalyzerError error) {
        this(error, null);
    }

    public AnalyzerException(int code, String message, Exception cause) {
        this(new AnalyzerError(code, message), cause);
    }

    public AnalyzerException(AnalyzerError error, Exception cause) {
        super(error.getMessage(), cause);
        this.error = error;
    }
}
