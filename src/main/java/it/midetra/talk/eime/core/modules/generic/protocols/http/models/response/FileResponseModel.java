package it.midetra.talk.eime.core.modules.generic.protocols.http.models.response;

/**
 * The server's reply to a file upload: where the file and its thumbnail are.
 */
public class FileResponseModel {
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private String url;
        private String thumb;

        public String getUrl() {
            return url;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
