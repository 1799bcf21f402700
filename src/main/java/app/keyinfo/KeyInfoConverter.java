/*
 * Turns key parameter objects into a SubjectKeyInfo pair of algorithm identifier and key data.
 * toKeyInfo dispatches on the runtime type, checking seven parameter classes in a fixed order, so
 * an object that fits more than one check takes the earlier branch. Each branch picks an
 * identifier and builds the key part in one of three ways: from the parameters' own public value,
 * from bytes made by KeyBuilder, or from modulus and exponent arrays. Anything else ends in an
 * IOException.
 */
package app.keyinfo;

import atd.params.KeyParameters;
import atd.keyasn1.EcAlgorithmParameters;
import atd.keyasn1.EcParameters;
import atd.keyasn1.EcPrivateKeyStructure;
import atd.keyasn1.KeyOids;
import atd.keyasn1.RsaAlgorithmParameters;
import atd.keyasn1.RsaPrivateKeyStructure;
import atd.keybuilder.KeyBuilder;
import atd.keybuilder.KeyBuilderParameters;
import atd.keybuilder.PublicKeyParameters;
import atd.dsa.DsaKeyParameters;
import atd.asn1.DerOctetString;
import atd.privatekey.PrivateKeyOids;
import atd.ec.EcKeyParameters;
import atd.rsa.RsaPrivateKeyParameters;
import atd.rsa.RsaPublicKeyParameters;
import atd.algorithms.KeyAlgorithms;
import atd.keyinfo.AlgorithmIdentifier;
import atd.keyinfo.SubjectKeyInfo;
import atd.rsakey.RsaKeyParameters;

import java.io.IOException;

/** This class allows keys to be converted into KeyInfo objects. */
public class KeyInfoConverter {
    /**
     * Returns a KeyInfo object from KeyParameters.
     *
     * @param keyParameters the key parameters.
     * @return the KeyInfo object.
     * @exception IOException if the key parameters are not recognized.
     *
     */
    public static SubjectKeyInfo toKeyInfo(KeyParameters keyParameters) throws IOException {
        if (keyParameters instanceof DsaKeyParameters) {
            DsaKeyParameters dsaParameters = (DsaKeyParameters)keyParameters;
            // The DSA identifier comes entirely from KeyUtils, which turns the domain parameters
            // into an AlgorithmIdentifier.
            AlgorithmIdentifier algorithmIdentifier = KeyUtils.toDerParameters(
                    dsaParameters.getParameters());

            return new SubjectKeyInfo(algorithmIdentifier, dsaParameters.getPublicKeyValue());
        } else if (keyParameters instanceof EcKeyParameters) {
            EcKeyParameters ecKeyParameters = (EcKeyParameters)keyParameters;
            // The EC domain parameters are converted by KeyUtils and wrapped in EcParameters as
            // the identifier's parameters, under the ecPublicKey OID.
            AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(
                    KeyOids.ecPublicKey,
                    new EcParameters(
                            KeyUtils.toDerParameters(
                                    ecKeyParameters.getDomainParameters())));

            return new SubjectKeyInfo(algorithmIdentifier, ecKeyParameters.getPublicKeyValue());
        } else if (keyParameters instanceof RsaKeyParameters) {
            RsaKeyParameters rsaKeyParameters = (RsaKeyParameters) keyParameters;
            // RSA needs only the OID; this identifier carries no parameters.
            AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(KeyOids.rsaEncryption);

            return new SubjectKeyInfo(algorithmIdentifier, rsaKeyParameters.getPublicKeyValue());
        } else if (keyParameters instanceof PublicKeyParameters) {
            PublicKeyParameters publicKeyParameters = (PublicKeyParameters)keyParameters;
            // Version is fixed at 1 here, while the KeyBuilderParameters branch below takes both
            // version and key from its parameters; both wrap the built bytes in a DER octet string
            // under the same algorithm OID.
            byte[] keyBytes = KeyBuilder.create()
                    .withVersion(1)
                    .withKey(publicKeyParameters)
                    .build();
            AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(KeyAlgorithms.keyAlgorithm);

            return new SubjectKeyInfo(algorithmIdentifier, new DerOctetString(keyBytes));
        } else if (keyParameters instanceof KeyBuilderParameters) {
            KeyBuilderParameters keyBuilderParameters = (KeyBuilderParameters)keyParameters;
            byte[] keyBytes = KeyBuilder.create()
                    .withVersion(keyBuilderParameters.getVersion())
                    .withKey(keyBuilderParameters.getKey())
                    .build();
            AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(KeyAlgorithms.keyAlgorithm);

            return new SubjectKeyInfo(algorithmIdentifier, new DerOctetString(keyBytes));
        } else if (keyParameters instanceof RsaPrivateKeyParameters) {
            RsaPrivateKeyParameters privateKeyParameters = (RsaPrivateKeyParameters) keyParameters;
            byte[] modulus = privateKeyParameters.getModulus();
            byte[] exponent = privateKeyParameters.getPublicExponent();
            byte[] encoded = privateKeyParameters.getEncoded();

            // The length test picks the form. If the encoding is longer than the modulus and
            // exponent together, for example 300 bytes against 256 + 3 = 259, the whole encoding
            // is kept as an octet string; otherwise the two parts are written out in a structure.
            if (encoded.length > modulus.length + exponent.length) { // extended encoding
                AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PrivateKeyOids.rsaPrivateKey);

                return new SubjectKeyInfo(algorithmIdentifier, new DerOctetString(encoded));
            } else { // plain encoding of the two key parts
                // The identifier nests the key's own algorithm OID and the DER form of its
                // parameters inside RsaAlgorithmParameters, under the rsaPss OID.
                AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(
                        KeyOids.rsaPss,
                        new RsaAlgorithmParameters(
                                privateKeyParameters.getAlgorithm().getOid(),
                                KeyUtils.toDerEncoding(privateKeyParameters.getParameters())));

                return new SubjectKeyInfo(algorithmIdentifier, new RsaPrivateKeyStructure(modulus, exponent));
            }
        } else if (keyParameters instanceof RsaPublicKeyParameters) {
            RsaPublicKeyParameters publicKeyParameters = (RsaPublicKeyParameters) keyParameters;
            byte[] modulus = publicKeyParameters.getModulus();
            byte[] exponent = publicKeyParameters.getPublicExponent();
            byte[] encoded = publicKeyParameters.getEncoded();

            // Applies the same length rule as the branch above. It chooses between keeping the
            // full encoding and building an identifier from the curve coefficients plus the
            // DER-encoded parameters, with the modulus and exponent placed in an
            // EcPrivateKeyStructure.
            if (encoded.length > modulus.length + exponent.length) { // extended encoding
                AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PrivateKeyOids.ecPrivateKey);
                return new SubjectKeyInfo(algorithmIdentifier, new DerOctetString(encoded));
            } else { // plain encoding of the two key parts
                AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(
                        KeyOids.ecPrivateKey,
                        new EcAlgorithmParameters(
                                publicKeyParameters.getCurve().getCoefficientA(),
                                publicKeyParameters.getCurve().getCoefficientB(),
                                KeyUtils.toDerEncoding(publicKeyParameters.getParameters())));

                return new SubjectKeyInfo(
                        algorithmIdentifier,
                        new EcPrivateKeyStructure(
                                publicKeyParameters.getModulus(),
                                publicKeyParameters.getPublicExponent()));
            }
        } else {
            // A null argument also ends here, since instanceof is false for null, so callers get
            // an IOException rather than a NullPointerException.
            throw new IOException("key parameters not recognized");
        }
    }
}
