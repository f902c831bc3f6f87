/*
 * Holds a record of twelve values and converts it to and from a JSON object with Gson. Among the
 * values are nested business, plan, provider, sales-executive and status objects. The abstract
 * class forwards its constructor arguments to its superclass, and the nested adapter does the JSON
 * work. Nested objects are written and read through whatever adapters the Gson instance returns
 * for their types, so their JSON shape is decided there. On write, seven fields are omitted when
 * null, and the other five are always handed to their adapters.
 */
package com.dalbelor.ops.data.model.dabbalist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DabbaInfo extends $$AutoValue_DabbaInfo {

  /**
   * Passes the twelve arguments to the superclass constructor in the same order. The order matters
   * because several String parameters sit side by side and a swap would still compile.
   */
  $AutoValue_DabbaInfo(
      final int id,
      final String unique_id,
      final String wd_number,
      final String name,
      final String account_number,
      final String password,
      final String created_at,
      final ServiceProviderPlan service_provider_plan,
      final ServiceProvider service_provider,
      final BusinessDetails business,
      final SalesExecInfo captured_by,
      final DabbaStatus status) {
    super(
        id,
        unique_id,
        wd_number,
        name,
        account_number,
        password,
        created_at,
        service_provider_plan,
        service_provider,
        business,
        captured_by,
        status);
  }

  /**
   * All twelve delegates are fetched in the constructor. Building this adapter therefore resolves
   * the adapters for every nested type once, up front, rather than on each write or read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DabbaInfo> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> unique_idAdapter;
    private final TypeAdapter<String> wd_numberAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> account_numberAdapter;
    private final TypeAdapter<String> passwordAdapter;
    private final TypeAdapter<String> created_atAdapter;
    private final TypeAdapter<ServiceProviderPlan> service_provider_planAdapter;
    private final TypeAdapter<ServiceProvider> service_providerAdapter;
    private final TypeAdapter<BusinessDetails> businessAdapter;
    private final TypeAdapter<SalesExecInfo> captured_byAdapter;
    private final TypeAdapter<DabbaStatus> statusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.unique_idAdapter = gson.getAdapter(String.class);
      this.wd_numberAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.account_numberAdapter = gson.getAdapter(String.class);
      this.passwordAdapter = gson.getAdapter(String.class);
      this.created_atAdapter = gson.getAdapter(String.class);
      this.service_provider_planAdapter = gson.getAdapter(ServiceProviderPlan.class);
      this.service_providerAdapter = gson.getAdapter(ServiceProvider.class);
      // BusinessDetails is handled by whichever adapter this Gson instance supplies for that type,
      // which depends on how the instance was configured.
      this.businessAdapter = gson.getAdapter(BusinessDetails.class);
      this.captured_byAdapter = gson.getAdapter(SalesExecInfo.class);
      this.statusAdapter = gson.getAdapter(DabbaStatus.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DabbaInfo object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("unique_id");
      unique_idAdapter.write(jsonWriter, object.unique_id());
      jsonWriter.name("wd_number");
      wd_numberAdapter.write(jsonWriter, object.wd_number());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      // When a value is null, both key and value are left out. A reader then sees the key as
      // absent rather than null, and read below ends with null in both cases.
      if (object.account_number() != null) {
        jsonWriter.name("account_number");
        account_numberAdapter.write(jsonWriter, object.account_number());
      }
      if (object.password() != null) {
        jsonWriter.name("password");
        passwordAdapter.write(jsonWriter, object.password());
      }
      jsonWriter.name("created_at");
      created_atAdapter.write(jsonWriter, object.created_at());
      if (object.service_provider_plan() != null) {
        jsonWriter.name("service_provider_plan");
        service_provider_planAdapter.write(jsonWriter, object.service_provider_plan());
      }
      if (object.service_provider() != null) {
        jsonWriter.name("service_provider");
        service_providerAdapter.write(jsonWriter, object.service_provider());
      }
      // A non-null business is written as a nested object by its own adapter, inside this object's
      // braces. A null business leaves the key out.
      if (object.business() != null) {
        jsonWriter.name("business");
        businessAdapter.write(jsonWriter, object.business());
      }
      if (object.captured_by() != null) {
        jsonWriter.name("captured_by");
        captured_byAdapter.write(jsonWriter, object.captured_by());
      }
      if (object.status() != null) {
        jsonWriter.name("status");
        statusAdapter.write(jsonWriter, object.status());
      }
      jsonWriter.endObject();
    }

    @Override
    public DabbaInfo read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Missing or null keys leave id at 0 and the other eleven fields null. For example,
      // {"id":3,"status":null} yields id 3 and status null.
      int id = 0;
      String unique_id = null;
      String wd_number = null;
      String name = null;
      String account_number = null;
      String password = null;
      String created_at = null;
      ServiceProviderPlan service_provider_plan = null;
      ServiceProvider service_provider = null;
      BusinessDetails business = null;
      SalesExecInfo captured_by = null;
      DabbaStatus status = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null tokens are skipped before dispatch, so a null nested value such as "business":null
        // never reaches its adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
            {
              id = idAdapter.read(jsonReader);
              break;
            }
          case "unique_id":
            {
              unique_id = unique_idAdapter.read(jsonReader);
              break;
            }
          case "wd_number":
            {
              wd_number = wd_numberAdapter.read(jsonReader);
              break;
            }
          case "name":
            {
              name = nameAdapter.read(jsonReader);
              break;
            }
          case "account_number":
            {
              account_number = account_numberAdapter.read(jsonReader);
              break;
            }
          case "password":
            {
              password = passwordAdapter.read(jsonReader);
              break;
            }
          case "created_at":
            {
              created_at = created_atAdapter.read(jsonReader);
              break;
            }
          case "service_provider_plan":
            {
              service_provider_plan = service_provider_planAdapter.read(jsonReader);
              break;
            }
          case "service_provider":
            {
              service_provider = service_providerAdapter.read(jsonReader);
              break;
            }
          case "business":
            {
              // Reads the whole nested object, which leaves the reader on the next name of this
              // object.
              business = businessAdapter.read(jsonReader);
              break;
            }
          case "captured_by":
            {
              captured_by = captured_byAdapter.read(jsonReader);
              break;
            }
          case "status":
            {
              status = statusAdapter.read(jsonReader);
              break;
            }
          default:
            {
              // Unknown keys are skipped along with their entire value, including nested
              // structures, so the loop stays on names.
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      // No key is required. The constructor receives whatever was collected, and a repeated key
      // has replaced its earlier value.
      return new AutoValue_DabbaInfo(
          id,
          unique_id,
          wd_number,
          name,
          account_number,
          password,
          created_at,
          service_provider_plan,
          service_provider,
          business,
          captured_by,
          status);
    }
  }
}
