/*
 * Runs shell commands and returns their output as one string, with "EXECERROR" marking a failure.
 * exec tries su first, then plain sh, then a bare Runtime.exec whose output is never read. On
 * devices whose manufacturer is exactly the string checked below, the su and sh variants return
 * "EXECERROR" at once, and exec goes straight to execSh.
 */
package util;

import valbetro.easysignage.shared;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Shell {

    public static String exec(String command) {

        if(shared.main.getManufacturer().equals("Amazon")){
            execSh(command);
            // This branch returns an empty string, not the command's output.
            return "";
        }
        String result = Shell.execRoot(command);
        // If both output-returning attempts fail, execSh still launches the command, but the
        // returned value stays "EXECERROR".
        if (result.equals("EXECERROR")) {
            result = Shell.execShMultiLineString(command);
            if (result.equals("EXECERROR"))
                execSh(command);
        }

        return result;
    }

    public static void execSh(String command) {
        Runtime runtime = Runtime.getRuntime();
        try {
            SentryLogcatAdapter.e("Exec without SU","Exec without SU: "+command);
            // Runtime.exec(String) splits on whitespace and runs the program directly, so
            // redirections and pipes are passed as plain arguments. The process is neither awaited
            // nor read.
            runtime.exec(command);
        } catch (IOException e) {
            SentryLogcatAdapter.e("Error","Error"+e.getMessage());
        }
    }

    public static String execShString(String cmd) {
        if(shared.main.getManufacturer().equals("Amazon"))
            return "EXECERROR";
        try {
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec("sh");
            DataOutputStream dos = new DataOutputStream(process.getOutputStream());
            dos.writeBytes(cmd + "\n");
            dos.writeBytes("exit\n");
            dos.flush();
            // Waits for sh to exit before reading. Only the first output line is returned,
            // trimmed, or "" when there is none.
            process.waitFor();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String out = bufferedReader.readLine();
            bufferedReader.close();
            dos.close();
            process.destroy();
            return out != null ? out.trim() : "";
        } catch (IOException e) {
            SentryLogcatAdapter.e("exec error", "exec error" + e.getMessage());
            return "EXECERROR";
        } catch (InterruptedException e) {
            SentryLogcatAdapter.e("exec error", "exec error" + e.getMessage());
            return "EXECERROR";
        }
    }

    // Output lines are joined with "**--**"
    public static String execShMultiLineString(String cmd) {
        if(shared.main.getManufacturer().equals("Amazon"))
            return "EXECERROR";
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec("sh");
            DataOutputStream dos = new DataOutputStream(process.getOutputStream());
            dos.writeBytes(cmd + "\n");
            dos.writeBytes("exit\n");
            dos.flush();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            
            boolean flag = true;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are trimmed and joined with the separator, so output " a \n b " becomes
                // "a**--**b".
                if (!flag) sb.append("**--**");
                sb.append(line.trim());
                flag = false;
            }
            process.waitFor();
            
            bufferedReader.close();
            dos.close();
            process.destroy();
            // Uses the same joining rules as execRoot, run through sh without root.
            return sb.toString().trim();
        } catch (IOException e) {
            SentryLogcatAdapter.e("exec error", "exec error: " + e.getMessage());
            return "EXECERROR";
        } catch (InterruptedException e) {
            SentryLogcatAdapter.e("exec error", "exec error: " + e.getMessage());
            return "EXECERROR";
        }
    }

    public static String execRoot(String command) {
        if(shared.main.getManufacturer().equals("Amazon"))
            return "EXECERROR";
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            Runtime runtime = Runtime.getRuntime();
            // The command and an exit are written to su's standard input, so reading to end of
            // stream finishes once that shell exits. Standard error is not read.
            Process process = runtime.exec("su");
            DataOutputStream dos = new DataOutputStream(process.getOutputStream());
            dos.writeBytes(command + "\n");
            dos.writeBytes("exit\n");
            dos.flush();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            
            boolean flag = true;
            while ((line = bufferedReader.readLine()) != null) {
                if (!flag) sb.append("**--**");
                sb.append(line.trim());
                flag = false;
            }
            process.waitFor();
            
            bufferedReader.close();
            dos.close();
            process.destroy();

            // A command with no output gives "", which callers can tell apart from "EXECERROR".
            return sb.toString().trim();
        } catch (IOException e) {
            SentryLogcatAdapter.e("exec error", "exec error: " + e.getMessage());
            return "EXECERROR";
        } catch (InterruptedException e) {
            SentryLogcatAdapter.e("exec error", "exec error: " + e.getMessage());
            return "EXECERROR";
        }
    }

}
