/*
 * Small reader whose int type picks which nested reader of a shared DataMapper handles one
 * CandidateProfile field. load serves object fields by calling a mapper reader or a static
 * CandidateModelFactory method. resolve serves list items: it reads each item as an object through
 * a new NestedFieldAdapter that is given this reader.
 */
package app.candidate;

import app.candidate2.CandidateModelFactory;
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader;
import app.reader.MessagingApi;
import app.text.Loader;
import app.text.Resolver;

public final class DataFieldReader implements Loader, Resolver {
    public final DataMapper mapper;
    // selects which of the mapper's nested readers handles the field
    public final int type;

    public DataFieldReader(final DataMapper mapper, final int type) {
        this.type = type;
        this.mapper = mapper;
    }

    @Override
    public Object load(final MessagingApi reader) {
        // Types 0, 1, 3, 4 and 6 go to fixed readers. Every other value falls to
        // readPreferenceRecord, including 7, which DataMapper uses for the last profile field.
        switch (this.type) {
            case 0: {
                return this.mapper.stringReader.readLocalizedFields(reader);
            }
            case 1: {
                return this.mapper.retrievedFieldReader.readCareerInfo(reader);
            }
            case 3: {
                return this.mapper.listReader.readIdealJob(reader);
            }
            case 4: {
                return CandidateModelFactory.readOptionRecord(reader);
            }
            case 6: {
                return this.mapper.resumeReader.readFactors(reader);
            }
            default: {
                return CandidateModelFactory.readPreferenceRecord(reader);
            }
        }
    }

    @Override
    public Object resolve(final ListItemReader itemReader) {
        // DataMapper uses types 2 and 5 for its two list fields. Type 2 selects adapter variant
        // 14, and any other type, 5 among them, selects variant 15.
        switch (this.type) {
            case 2: {
                return itemReader.readObject(new NestedFieldAdapter(14, this));
            }
            default: {
                return itemReader.readObject(new NestedFieldAdapter(15, this));
            }
        }
    }
}
