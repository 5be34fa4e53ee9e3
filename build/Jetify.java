// Converts support-library AARs to AndroidX, as Gradle's Jetifier would. Called by build/android.sh:
// java -cp <jetifier-processor class path> build/Jetify.java in.aar out.aar [in.aar out.aar ...]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
                .transform2(files, false, true);
    }
}
