// Stand-in for com.google.firebase:firebase-common's FirebaseOptions (the real AAR needs
// google-services values and a Play-services-backed FirebaseApp). Holds the values a caller gives.
package com.google.firebase;

public final class FirebaseOptions {
    private final String applicationId;
    private final String apiKey;
    private final String projectId;

    private FirebaseOptions(String applicationId, String apiKey, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.projectId = projectId;
    }

    public String getApplicationId() { return applicationId; }
    public String getApiKey() { return apiKey; }
    public String getProjectId() { return projectId; }

    public static final class Builder {
        private String applicationId;
        private String apiKey;
        private String projectId;

        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }
        public Builder setApiKey(String apiKey) { this.apiKey = apiKey; return this; }
        public Builder setProjectId(String projectId) { this.projectId = projectId; return this; }

        public FirebaseOptions build() {
            // Only a null or empty application id is refused here, with IllegalArgumentException;
            // Firebase's own builder also refuses a blank id and throws IllegalStateException.
            if (applicationId == null || applicationId.isEmpty()) {
                throw new IllegalArgumentException("ApplicationId must be set.");
            }
            return new FirebaseOptions(applicationId, apiKey, projectId);
        }
    }
}
