// Stand-in for the OpenVPN library's config parser (shrunk name o9.a_2); not the real library.
package o9;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import m9.b_2;

/**
 * Reads OpenVPN config text: directive lines, # and ; comment lines, and inline <tag>...</tag>
 * blocks. Only what the profile holds is kept: remotes, the inline CA and auth-user-pass.
 */
public class a_2 {
    private b_2 profile;

    /**
     * The real OpenVPN library's parser fills many more profile fields, such as the client
     * certificate and key. This stub drops every other directive and inline block.
     */
    public void i(Reader reader) throws IOException, a_3 {
        b_2 parsed = new b_2();
        List<String[]> remoteLines = new ArrayList<>();
        String proto = "udp";
        BufferedReader in = new BufferedReader(reader);
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<") && !line.startsWith("</") && line.endsWith(">")) {
                String tag = line.substring(1, line.length() - 1);
                StringBuilder body = new StringBuilder();
                String blockLine;
                while ((blockLine = in.readLine()) != null && !blockLine.trim().equals("</" + tag + ">")) {
                    body.append(blockLine).append('\n');
                }
                if (blockLine == null) {
                    throw new a_3("inline <" + tag + "> block never closes");
                }
                if (tag.equals("ca")) {
                    parsed.ca = body.toString();
                }
                continue;
            }
            String[] args = line.split("\\s+");
            switch (args[0]) {
                case "remote":
                    if (args.length < 2) {
                        throw new a_3("remote needs a host");
                    }
                    remoteLines.add(args);
                    break;
                case "proto":
                    if (args.length < 2) {
                        throw new a_3("proto needs a protocol");
                    }
                    proto = args[1];
                    break;
                case "auth-user-pass":
                    parsed.authUserPass = true;
                    break;
                default:
                    break;
            }
        }
        // remote host [port [proto]]; the proto directive may come after the remotes.
        for (String[] args : remoteLines) {
            int port = 1194;
            if (args.length > 2) {
                try {
                    port = Integer.parseInt(args[2]);
                } catch (NumberFormatException e) {
                    throw new a_3("remote port is not a number: " + args[2]);
                }
            }
            parsed.remotes.add(new b_2.Remote(args[1], port, args.length > 3 ? args[3] : proto));
        }
        profile = parsed;
    }

    public b_2 c() {
        return profile;
    }

    /** Config text that doesn't parse. */
    public static class a_3 extends Exception {
        public a_3(String message) {
            super(message);
        }
    }
}
