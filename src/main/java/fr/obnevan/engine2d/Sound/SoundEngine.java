package fr.obnevan.engine2d.Sound;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.BooleanControl;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Picks one output mixer at construction. mixer is null when none fits, and isStereo keeps the
 * requested flag even if the search fell back to mono.
 */
public class SoundEngine {
	//Mixer
	public Mixer mixer;
	//Son mono ou stereo
	public boolean isStereo = false;

	/**
	 * Permet de travailler avec des sons, définition du mixeur
	 * @param STEREO Vrais pour du stereo, et faux pour du mono
	 */
	public SoundEngine(boolean STEREO) {
		//Mixer de sortie
		mixer = this.getOutMixer(STEREO);
		//Mono ou Stereo
		this.isStereo = STEREO;
	}

	/**
	 * Charge un fichier pour servir de sample audio
	 * @param Path Chemin vers le fichier
	 * @return Flux audio
	 * @throws UnsupportedAudioFileException Erreur si le fichier n'est pas supporté
	 * @throws IOException Erreur si le fichier n'existe pas
	 */
	public AudioInputStream loadAudio(String Path) throws UnsupportedAudioFileException, IOException{
		// Relative paths resolve against the working directory.
		return AudioSystem.getAudioInputStream(new File(Path));
	}

	/**
	 * Charge un fichier pour servir de sample audio
	 * @param file Le fichier
	 * @return Flux audio
	 * @throws UnsupportedAudioFileException Erreur si le fichier n'est pas supporté
	 * @throws IOException Erreur si le fichier n'existe pas
	 */
	public AudioInputStream loadAudio(File file) throws UnsupportedAudioFileException, IOException{
		return AudioSystem.getAudioInputStream(file);
	}

	/**
	 * Permet de récuperer tout les mixer audio de l'utilisateur
	 * @return Les mixers audio disponnibles
	 */
	public Mixer.Info [] getMixerInfo(){
		return AudioSystem.getMixerInfo();
	}

	/**
	 * Permet de récuperer le mixer de sortie qui correspond le plus
	 * @param STEREO Vrais pour du stereo, et faux pour du mono
	 * @return Le mixer trouvé
	 */
	private Mixer getOutMixer(boolean STEREO){
		//Dump la version de Java
		System.out.println("jvm " + System.getProperty("java.version"));
		// The probe format is always 1 channel, 16-bit signed big-endian at 44000 Hz. The stereo
		// flag only adds the demand for mute, gain and pan controls.
		try{
	      //AUdio format, sample rate, format
	      AudioFormat audioFormat =
	        new AudioFormat(44000f, 16, 1, true, true);
	      //Format de la ligne de sortie (dépend de audioFormat)
	      DataLine.Info dataLineInfo =
	        new DataLine.Info(SourceDataLine.class, audioFormat);
	      //Recupere les mixer audio
	      Mixer.Info[] infos = AudioSystem.getMixerInfo();
	      //Vrai une fois la recherche en mono terminée
	      boolean done = false;
	      // Runs at most twice: a stereo pass, then a mono pass that takes the first mixer able to
	      // open a line.
	      while (!done) {
	        //Pour chaque mixer audio de l'utilisateur
	        for (int i = 0; i < infos.length; i++) {
	          //Charge le mixer de sortie
	          Mixer mixer = AudioSystem.getMixer(infos[i]);
	          //Recupere les lignes audio du mixer
	          Line.Info[] lineInfos = mixer.getSourceLineInfo();
	          //Si le mixer a des lignes de sortie
	          if (lineInfos.length > 0) {
	            // A mixer that cannot supply or open a line in this format throws here and is
	            // skipped silently.
	            try {
	            	//Recupere la ligne
	                SourceDataLine line =
	                  (SourceDataLine)mixer.getLine(dataLineInfo);
	                //Ouvre la ligne
	                line.open();

	                //Mute support ?
	                boolean mc = line.isControlSupported(BooleanControl.Type.MUTE);
	                //Gain support ?
	                boolean gc = line.isControlSupported(FloatControl.Type.MASTER_GAIN);
	                //Pan support ?
	                boolean pc = line.isControlSupported(FloatControl.Type.PAN);

	                //Si c'est en mono, retourne le mixer
	                if (!STEREO) {
	                    // The probe line is closed before returning, so the caller gets the mixer
	                    // with no line held open.
	                    line.close();
	                    System.out.println(
	                      "Mixer detected (mono) : " + infos[i].getName());
	                    return mixer;
	                }

	                //Si stereo et qu'il support le mute, gain et pan
	                if (mc && gc && pc) {
	                    line.close();
	                    System.out.println(
	                      "Mixer detected (stereo) : " + infos[i].getName());
	                    return mixer;
	                }
	                line.close();//Ferme la ligne
	            } catch (Exception e) {
	            }
	          }
	        }
	        //Si la recherche en mono est finie, arrête
	        if (!STEREO) {
	          // After the mono pass nothing is left to try, so the method falls through to return
	          // null.
	          done = true; //Validé
	        }
	        //Sinon réessaie en mono
	        STEREO = false;
	      }
		}catch(Exception e){
			System.err.println("ERREUR : D\ufffdtection de mixer audio");
		}
		//Rien de trouvé
		System.out.println("No correct mixer available.");
		//Null dans ce cas
		return null;
	}
}
