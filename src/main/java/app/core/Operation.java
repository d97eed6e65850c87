/*
 * Contract for a request operation: name, query document, id, serialized form, variables, data
 * parser and input fields; ABSENT is a shared LogSink built with null.
 */
package app.core;

import app.candidate.CandidateOperation;
import app.candidate.FieldMapperCreator;
import okio.ByteString;
import perf.log.LogSink;

public interface Operation {
    LogSink ABSENT = new LogSink(null);

    CandidateOperation name();

    String queryDocument();

    String operationId();

    ByteString serialize(boolean firstFlag, boolean secondFlag, TypeAdapters typeAdapters);

    FieldMapperCreator variables();

    Object parseData(ResponseData data);

    LogSink inputFields();
}
