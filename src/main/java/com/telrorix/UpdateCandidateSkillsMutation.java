/*
 * Builds a GraphQL mutation for the Apollo client that sends a candidate id and a skills input,
 * then reads back a list of skill records. Construction, either directly or through Builder,
 * rejects null arguments and stores them in Variables. composeRequestBody passes this operation to
 * OperationRequestBodyComposer, which reads the document, id and Variables marshaller. parse hands
 * the response to SimpleOperationResponseParser, which drives Data.Mapper, and Data.Mapper calls
 * UpdateSkill.Mapper for each list item. Data and UpdateSkill hold final fields and cache toString
 * and hashCode lazily. Their marshallers write fields back in the same order as their
 * $responseFields arrays.
 */
package com.telrorix;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.telrorix.type.CustomType;
import com.telrorix.type.SkillsUpdateInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class UpdateCandidateSkillsMutation implements Mutation<UpdateCandidateSkillsMutation.Data, UpdateCandidateSkillsMutation.Data, UpdateCandidateSkillsMutation.Variables> {
  /**
   * Fixed operation identifier returned by operationId(); it is kept as an opaque string and never
   * parsed here.
   */
  public static final String OPERATION_ID = "1ab1b3d938838cb155e5f0268084e6fc1636edd86aaadc422fdf5426f1e2a0e2";

  /**
   * Minified once at class load. The server argument skillUpdateInput is fed from the variable
   * $skills, so the two names differ on purpose and must stay in step with Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateCandidateSkills($candidateId: ID!, $skills: SkillsUpdateInput!) {\n"
        + "  updateSkills(candidateId: $candidateId, skillUpdateInput: $skills) {\n"
        + "    __typename\n"
        + "    name\n"
        + "    yearsExperience\n"
        + "    lastUsed\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateCandidateSkills";
    }
  };

  /**
   * Set once in the constructor and returned as-is by variables(), so the operation cannot change
   * after construction.
   */
  private final UpdateCandidateSkillsMutation.Variables variables;

  /**
   * Both arguments are required; checkNotNull fails on null, so no instance exists with a missing
   * variable.
   */
  public UpdateCandidateSkillsMutation(String candidateId, SkillsUpdateInput skills) {
    Utils.checkNotNull(candidateId, "candidateId == null");
    Utils.checkNotNull(skills, "skills == null");
    variables = new UpdateCandidateSkillsMutation.Variables(candidateId, skills);
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public UpdateCandidateSkillsMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call, and each mapper owns its own nested UpdateSkill.Mapper.
   */
  @Override public ResponseFieldMapper<UpdateCandidateSkillsMutation.Data> responseFieldMapper() {
    return new UpdateCandidateSkillsMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateCandidateSkillsMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the others only adapt the input type or supply default
    // scalar adapters.
    return SimpleOperationResponseParser.parse(source, UpdateCandidateSkillsMutation.this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateCandidateSkillsMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    final Buffer buffer = new Buffer();
    buffer.write(byteString);
    return parse(buffer, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateCandidateSkillsMutation.Data> parse(
      BufferedSource source) throws IOException {
    // ScalarTypeAdapters.DEFAULT is used when the caller registers no custom scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateCandidateSkillsMutation.Data> parse(
      ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no auto-persisted queries, with the full query document included in the body.
    return OperationRequestBodyComposer.compose(UpdateCandidateSkillsMutation.this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(UpdateCandidateSkillsMutation.this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(UpdateCandidateSkillsMutation.this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public UpdateCandidateSkillsMutation.Data wrapData(
      final UpdateCandidateSkillsMutation.Data data) {
    // Data is both the raw and the wrapped type, so no conversion is needed.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * Declares a single field, updateSkills, with optional set to false. Its arguments map binds
     * each server argument to a variable by name: candidateId to candidateId, and skillUpdateInput
     * to skills.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("updateSkills", "updateSkills", new UnmodifiableMapBuilder<String, Object>(2)
        .put("candidateId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "candidateId").build())
      .put("skillUpdateInput", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "skills").build()).build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null after construction; each element comes from UpdateSkill.Mapper.
     */
    final List<UpdateSkill> updateSkills;

    /**
     * The cache fields below are transient and volatile. Two threads may both compute a value, but
     * they compute the same one, so the race only repeats work.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<UpdateSkill> updateSkills) {
      this.updateSkills = Utils.checkNotNull(updateSkills, "updateSkills == null");
    }

    public List<UpdateSkill> updateSkills() {
      return this.updateSkills;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list through a ListWriter that marshals each UpdateSkill as a nested
          // object. The cast is unchecked but matches the field type.
          writer.writeList($responseFields[0], updateSkills, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (UpdateSkill $item : (List<UpdateSkill>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateSkills=" + updateSkills
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateCandidateSkillsMutation.Data) {
        UpdateCandidateSkillsMutation.Data that = (UpdateCandidateSkillsMutation.Data)o;
        // Equality depends only on the list, which compares element by element with
        // UpdateSkill.equals.
        return this.updateSkills.equals(that.updateSkills);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting from 1, multiplying by 1000003 and XOR-ing the list hash gives 1000003 for a
        // list whose hash is 0.
        int h = 1;
        h *= 1000003;
        h ^= updateSkills.hashCode();
        // $hashCode is written before the volatile flag, so a thread that sees the flag as true
        // also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateCandidateSkillsMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every list item.
       */
      final UpdateSkill.Mapper updateSkillFieldMapper = new UpdateSkill.Mapper();

      @Override
      public UpdateCandidateSkillsMutation.Data map(ResponseReader reader) {
        // Reads the list field; for each item, readObject opens a nested reader and the item
        // mapper builds the UpdateSkill.
        final List<UpdateSkill> updateSkills = reader.readList($responseFields[0], new ResponseReader.ListReader<UpdateSkill>() {
          @Override
          public UpdateSkill read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UpdateSkill>() {
              @Override
              public UpdateSkill read(ResponseReader reader) {
                return updateSkillFieldMapper.map(reader);
              }
            });
          }
        });
        return new UpdateCandidateSkillsMutation.Data(updateSkills);
      }
    }
  }

  public static class UpdateSkill {
    /**
     * Fields are read and written by index in this order. Only __typename is non-optional; name,
     * yearsExperience and lastUsed may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("yearsExperience", "yearsExperience", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("lastUsed", "lastUsed", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final Integer yearsExperience;

    final Integer lastUsed;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateSkill(String __typename, String name, Integer yearsExperience,
        Integer lastUsed) {
      // Only __typename is checked for null, matching the optional flags in $responseFields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.yearsExperience = yearsExperience;
      this.lastUsed = lastUsed;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public Integer yearsExperience() {
      return this.yearsExperience;
    }

    public Integer lastUsed() {
      return this.lastUsed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The write order and indexes match $responseFields, so a marshalled record can be read
          // back by Mapper.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeInt($responseFields[2], yearsExperience);
          writer.writeInt($responseFields[3], lastUsed);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateSkill{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "yearsExperience=" + yearsExperience + ", "
          + "lastUsed=" + lastUsed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateCandidateSkillsMutation.UpdateSkill) {
        UpdateCandidateSkillsMutation.UpdateSkill that = (UpdateCandidateSkillsMutation.UpdateSkill)o;
        // Compares __typename directly because it is never null; each nullable field counts as
        // equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.yearsExperience == null ? that.yearsExperience == null : this.yearsExperience.equals(that.yearsExperience))
         && (this.lastUsed == null ? that.lastUsed == null : this.lastUsed.equals(that.lastUsed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field folds in as h = (h * 1000003) ^ fieldHash, with a null field contributing 0.
        // Because of this, field order changes the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (yearsExperience == null) ? 0 : yearsExperience.hashCode();
        h *= 1000003;
        h ^= (lastUsed == null) ? 0 : lastUsed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateCandidateSkillsMutation.UpdateSkill> {
      @Override
      public UpdateCandidateSkillsMutation.UpdateSkill map(ResponseReader reader) {
        // Reads the fields in the order of $responseFields. A missing __typename makes the
        // constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer yearsExperience = reader.readInt($responseFields[2]);
        final Integer lastUsed = reader.readInt($responseFields[3]);
        return new UpdateCandidateSkillsMutation.UpdateSkill(__typename, name, yearsExperience, lastUsed);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String candidateId;

    private final SkillsUpdateInput skills;

    /**
     * A LinkedHashMap keeps the insertion order, candidateId then skills. The map is transient, so
     * it is not part of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String candidateId, SkillsUpdateInput skills) {
      this.candidateId = candidateId;
      this.skills = skills;
      this.valueMap.put("candidateId", candidateId);
      this.valueMap.put("skills", skills);
    }

    public String candidateId() {
      return candidateId;
    }

    public SkillsUpdateInput skills() {
      return skills;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot alter the stored variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // candidateId is written as the custom ID scalar through the registered adapters. skills
          // is written as a nested input object by its own marshaller.
          writer.writeCustom("candidateId", CustomType.ID, candidateId);
          writer.writeObject("skills", skills.marshaller());
        }
      };
    }
  }

  /**
   * Fields stay unchecked and mutable until build, and the builder may be reused after build.
   */
  public static final class Builder {
    private String candidateId;

    private SkillsUpdateInput skills;

    Builder() {
    }

    public Builder candidateId(String candidateId) {
      this.candidateId = candidateId;
      return this;
    }

    public Builder skills(SkillsUpdateInput skills) {
      this.skills = skills;
      return this;
    }

    public UpdateCandidateSkillsMutation build() {
      // Repeats the constructor's null checks, so a missing field fails here with the same
      // message.
      Utils.checkNotNull(candidateId, "candidateId == null");
      Utils.checkNotNull(skills, "skills == null");
      return new UpdateCandidateSkillsMutation(candidateId, skills);
    }
  }
}
